package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Forge's RegisterEvent: fired on the mod bus once for each registry, blocks before items. */
public class RegisterEvent extends Event {
    private final ForgeRegistries.Registry<?> registry;

    public RegisterEvent(ForgeRegistries.Registry<?> registry) {
        this.registry = registry;
    }

    public ForgeRegistries.Registry<?> getRegistry() {
        return registry;
    }
}
