package unnamed;

public final class AppFlags {
    public static boolean enabled;
}
