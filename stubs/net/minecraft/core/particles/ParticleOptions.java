package net.minecraft.core.particles;

/** Stand-in for the game's particle types: a particle type known by its name. */
public record ParticleOptions(String name) {
}
