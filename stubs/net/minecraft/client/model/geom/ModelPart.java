// Minecraft stand-in: render prints the part instead of drawing it.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;
import java.util.NoSuchElementException;

public class ModelPart {
    public float f_104203_;
    private final String name;
    private final int cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(String name, int cubes, Map<String, ModelPart> children) { this.name = name; this.cubes = cubes; this.children = children; }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void m_104301_(PoseStack pose, VertexConsumer consumer, int light, int overlay) {
        System.out.println("part " + name + " cubes " + cubes + " xRot " + f_104203_ + " yaw " + (pose.yaw() + 0.0F));
        // Children get the pose unchanged here, whereas Minecraft first applies this part's offset
        // and rotation before drawing them.
        children.values().forEach(child -> child.m_104301_(pose, consumer, light, overlay));
    }
}
