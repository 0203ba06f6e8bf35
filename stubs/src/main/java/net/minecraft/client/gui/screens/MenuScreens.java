// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        SCREENS.put(type, constructor);
    }

    /** Builds the registered screen for the menu with the player's inventory and shows it. */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void openScreen(MenuType<T> type, T menu, Component title) {
        ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
        // Throws here, while the game only logs a warning and opens nothing.
        if (constructor == null) throw new IllegalStateException("No screen registered for menu type " + type);
        Minecraft minecraft = Minecraft.m_91087_();
        // The game also sets the player's container menu to this menu; this does not.
        minecraft.m_91152_(constructor.m_96214_(menu, minecraft.f_91074_.m_150109_(), title));
    }

    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U m_96214_(T menu, Inventory inventory, Component title);
    }
}
