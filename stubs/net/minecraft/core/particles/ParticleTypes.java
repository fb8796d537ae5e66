package net.minecraft.core.particles;

/** Stand-in for the game's ParticleTypes: the five types the mod adds, named after their fields. */
public class ParticleTypes {
    public static final ParticleOptions f_123744_ = new ParticleOptions("f_123744_");
    public static final ParticleOptions f_123748_ = new ParticleOptions("f_123748_");
    public static final ParticleOptions f_123750_ = new ParticleOptions("f_123750_");
    public static final ParticleOptions f_123810_ = new ParticleOptions("f_123810_");
    public static final ParticleOptions f_123762_ = new ParticleOptions("f_123762_");
}
