// Stand-in for the game's MathHelper (stubs/: the game itself can't be had here).
package net.minecraft.util.math;

public class MathHelper {

    public static float func_76126_a(float radians) {
        return (float) Math.sin(radians);
    }

    public static float func_76134_b(float radians) {
        return (float) Math.cos(radians);
    }

    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    // Wraps degrees into -180..180.
    public static float func_76142_g(float degrees) {
        float d = degrees % 360.0F;
        return d >= 180.0F ? d - 360.0F : d < -180.0F ? d + 360.0F : d;
    }

    // Turns from one angle toward another, by at most maxStep degrees.
    public static float func_203303_c(float from, float to, float maxStep) {
        return from + func_76131_a(func_76142_g(to - from), -maxStep, maxStep);
    }
}
