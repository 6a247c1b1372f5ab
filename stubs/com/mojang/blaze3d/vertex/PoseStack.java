// Minecraft stand-in: keeps the yaw of each pose.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Quaternion;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Float> yaws = new ArrayDeque<>();

    public PoseStack() { yaws.push(0.0F); }

    public void m_85836_() { yaws.push(yaws.peek()); }
    public void m_85849_() { yaws.pop(); }
    public void m_85837_(double x, double y, double z) {}
    /**
     * Translation is dropped and only yaw kept, unlike Minecraft.
     */
    public void m_85845_(Quaternion rotation) { yaws.push(yaws.pop() + rotation.axis().y() * rotation.degrees()); }
    public float yaw() { return yaws.peek(); }
}
