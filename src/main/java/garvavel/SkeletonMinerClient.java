/*
 * Registers, on the client only, the renderer for the skeleton miner entity type; it reads
 * SkeletonMiner.SkeletonMiner_ENTITY, so the common initializer must have assigned that field
 * before this runs.
 */
package garvavel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import garvavel.entity.renderer.SkeletonMinerEntityRenderer;

@Environment(EnvType.CLIENT)
public class SkeletonMinerClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // This entrypoint is suitable for setting up client-specific logic, such as rendering.
        EntityRendererRegistry.register(
                SkeletonMiner.SkeletonMiner_ENTITY,
                SkeletonMinerEntityRenderer::new
        );
    }
}
