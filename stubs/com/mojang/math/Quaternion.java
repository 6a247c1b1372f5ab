// Minecraft stand-in: a turn about an axis.
package com.mojang.math;

public record Quaternion(Vector3f axis, float degrees) {}
