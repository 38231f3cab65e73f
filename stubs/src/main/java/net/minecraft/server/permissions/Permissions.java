// Stand-in for Minecraft's permissions (Mojang's names): a permission is an operator level, and a source holds a level.
package net.minecraft.server.permissions;

public final class Permissions {
    public static final Permission COMMANDS_MODERATOR = new Permission(1);
    public static final Permission COMMANDS_GAMEMASTER = new Permission(2);
    public static final Permission COMMANDS_ADMIN = new Permission(3);

    public record Permission(int level) {
    }

    @FunctionalInterface
    public interface PermissionSet {
        boolean hasPermission(Permission permission);
    }
}
