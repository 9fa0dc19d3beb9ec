package architectury_inject_nomadcaravans_common_10de9d75bace4c849a2195904fe2ff69_5b76579c6e2c57017f49b1c13c2f665ecdd61778878988ce6bda09dbb924aafanomadcaravanscommon201devjar;

// Architectury's platform-detection hook; reports the loader this build targets.
public final class PlatformMethods {

    /**
     * Always returns "fabric", so any platform check made through this class sees the Fabric
     * loader.
     */
    public static String getCurrentTarget() {
        return "fabric";
    }
}
