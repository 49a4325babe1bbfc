// Stand-in for Forge's EventPriority (stubs/: Forge itself can't be had here).
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    NORMAL, LOWEST
}
