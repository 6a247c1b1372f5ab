/*
 * Draws each tabulated chest block entity on the client. createBodyLayer defines a three-part
 * model, the constructor bakes it from LAYER_LOCATION, and m_6922_ poses it each frame. Per frame
 * it turns the pose stack to the block's facing, reads the lid's openness, eases it, sets it as
 * the X rotation of lid and lock, then draws all three parts through one consumer from MATERIAL.
 * The parts are shared fields, so each call overwrites the rotation left by the chest drawn before
 * it.
 */
package me.syritro.tabulated_chests.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import me.syritro.tabulated_chests.EventSubscriber;
import me.syritro.tabulated_chests.init.BlockInit;
import me.syritro.tabulated_chests.objects.block.TabulatedChest;
import me.syritro.tabulated_chests.objects.block.entity.TabulatedChestBlockEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Draws the chest from its model with the sprite that EventSubscriber stitches into the chest atlas.
 */
public class TabulatedChestRenderer implements BlockEntityRenderer<TabulatedChestBlockEntity> {
    /**
     * Key tying createBodyLayer's definition to the root the constructor asks for; ChestBlockTest
     * checks that it is registered.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("tabulated_chests", "tabulated_chest"), "main");
    /**
     * Static, so EventSubscriber.chestMaterial is read once, when this class first loads; the draw
     * test shows the sprite coming from the chest atlas.
     */
    private static final Material MATERIAL = new Material(Sheets.f_110740_, EventSubscriber.chestMaterial);
    private final ModelPart bottom;
    private final ModelPart lid;
    private final ModelPart lock;

    public TabulatedChestRenderer(BlockEntityRendererProvider.Context context) {
        // The child names asked for below must match those given in createBodyLayer.
        ModelPart root = context.m_173582_(LAYER_LOCATION);
        this.bottom = root.m_171324_("bottom");
        this.lid = root.m_171324_("lid");
        this.lock = root.m_171324_("lock");
    }

    /**
     * Sizes are in model units on a 64 by 64 texture: a 14x10x14 base inset one unit per side, a
     * 14x5x14 lid pivoted at y 9, z 1, and a 2x4x1 lock at z 15.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("bottom", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171481_(1.0F, 0.0F, 1.0F, 14.0F, 10.0F, 14.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        root.m_171599_("lid", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(1.0F, 0.0F, 0.0F, 14.0F, 5.0F, 14.0F), PartPose.m_171419_(0.0F, 9.0F, 1.0F));
        root.m_171599_("lock", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(7.0F, -1.0F, 15.0F, 2.0F, 4.0F, 1.0F), PartPose.m_171419_(0.0F, 8.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6922_(TabulatedChestBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        BlockState state = blockEntity.m_58900_();
        poseStack.m_85836_();
        // Turns the model about the block's centre to the chest's FACING.
        poseStack.m_85837_(0.5D, 0.5D, 0.5D);
        // The angle is the facing's m_122435_ negated, turned about Y; a chest facing east is
        // drawn at yaw -270, as ChestScreenTest's draw output shows.
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(-state.m_61143_(TabulatedChest.FACING).m_122435_()));
        poseStack.m_85837_(-0.5D, -0.5D, -0.5D);

        // Openness runs from 0 when shut to 1 when open; the draw test reads 0.5 five ticks after
        // opening.
        float openness = BlockInit.TABULATED_CHEST.get().combine(state, blockEntity.m_58904_(), blockEntity.m_58899_(), true).m_5649_(TabulatedChest.getLid(blockEntity)).get(partialTick);
        // Eases the openness, so the lid slows down as it comes to rest.
        openness = 1.0F - openness;
        // Worked example: raw 0.5 gives 1 - 0.5 = 0.5, cubed 0.125, so 0.875; 0 stays 0 and 1
        // stays 1.
        openness = 1.0F - openness * openness * openness;
        // Full openness gives -π/2, a quarter turn; 0.875 gives about -1.374.
        this.lid.f_104203_ = -(openness * ((float) Math.PI / 2F));
        // The lock copies the lid's angle so it swings with it.
        this.lock.f_104203_ = this.lid.f_104203_;

        VertexConsumer consumer = MATERIAL.m_119194_(bufferSource, RenderType::m_110446_);
        this.bottom.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        this.lid.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        this.lock.m_104301_(poseStack, consumer, packedLight, packedOverlay);
        // Pops the pose pushed at the start, so the facing turn doesn't carry over to whatever is
        // drawn next with this stack.
        poseStack.m_85849_();
    }
}
