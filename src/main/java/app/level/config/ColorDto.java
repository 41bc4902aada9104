package app.level.config;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Store color
 */
public final
class ColorDto {

    /**
     * The color color.
     */
    @SerializedName("color")
    @Nullable
    private final String color;

    /**
     * The gradient.
     */
    @SerializedName("gradient")
    @Nullable
    private final String[] gradient;

    /**
     * The weights.
     */
    @SerializedName("weights")
    @Nullable
    private final float[] weights;


    /**
     * Instantiates a new ColorDto dto.
     *
     * @param color    the color
     * @param gradient the gradient
     * @param weights  the weights
     */
    public ColorDto(@Nullable final String color, @Nullable final String[] gradient, @Nullable final float[] weights) {
        // createDrawable uses the gradient when it has at least one entry and then ignores color.
        // Weights apply only when their count equals the gradient count. Arrays are kept without
        // copying.
        this.color = color;
        this.gradient = gradient;
        this.weights = weights;
    }

    /**
     * Instantiates a new ColorDto dto with default values.
     */
    public ColorDto() {
        this(null, null, null);
    }

    /**
     * Gets color.
     *
     * @return the color
     */
    @Nullable
    public final String getColor() {
        return color;
    }

    /**
     * Gets gradient.
     *
     * @return the gradient
     */
    @Nullable
    public final String[] getGradient() {
        return gradient;
    }

    /**
     * Gets weights.
     *
     * @return the weights
     */
    @Nullable
    public final float[] getWeights() {
        return weights;
    }
}
