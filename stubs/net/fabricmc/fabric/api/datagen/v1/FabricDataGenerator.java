package net.fabricmc.fabric.api.datagen.v1;

// Stand-in for Fabric API's data generator: counts the packs created.
public class FabricDataGenerator {
	public int packs;

	public void createPack() {
		packs++;
	}
}
