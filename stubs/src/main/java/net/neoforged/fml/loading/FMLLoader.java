// Stand-in for NeoForge's FMLLoader: the stand-in host plays a production game, not a development one.
package net.neoforged.fml.loading;

public class FMLLoader {
    public static boolean isProduction() {
        return true;
    }
}
