package quaroren.lategamegolems;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The mod's common config. The whitelist holds entity types in their description id form, such as
 * "entity.minecraft.zombie": the golems and their shots never attack those types.
 */
public class LGGEntityConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> LGG_ENTITY_TARGET_WHITELIST;
    public static final ForgeConfigSpec.BooleanValue LGG_ENTITY_ANGRY_AT_PLAYER;
    public static final ForgeConfigSpec.BooleanValue LGG_ENTITY_DEATH_MSG;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.push("lgg_entity");
        LGG_ENTITY_TARGET_WHITELIST = builder.comment("Entity types that golems never target, e.g. entity.minecraft.zombie")
                .defineList("targetWhitelist", List.of(), value -> value instanceof String);
        LGG_ENTITY_ANGRY_AT_PLAYER = builder.comment("Whether golems strike back at players who hurt them")
                .define("angryAtPlayer", false);
        LGG_ENTITY_DEATH_MSG = builder.comment("Whether the player is told in chat when a golem is deactivated")
                .define("deathMessage", true);
        builder.pop();
        SPEC = builder.build();
    }
}
