// Stand-in for Minecraft's entity type.
package net.minecraft;

public record class_1299<T>(class_2561 method_5897) {}
