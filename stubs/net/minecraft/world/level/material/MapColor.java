package net.minecraft.world.level.material;

/** Stand-in for the game's MapColor. */
public class MapColor {
    public static final MapColor f_283906_ = new MapColor();
}
