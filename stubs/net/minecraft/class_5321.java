package net.minecraft;

// Stand-in for the game's RegistryKey: a name, equal by value.
public record class_5321<T>(String id) {
}
