/*
 * One static flag shared across the process; it starts false.
 */
package unnamed;

public final class FeedAdState {
    public static boolean shown;
}
