/*
 * Serves four interfaces with one object, and they all share the mutable digitCount field. As a
 * DigitCountRule it builds a digit-limit message; as a LifecycleListener it saves digitCount into
 * a bundle; as a VectorSpec it snaps from the initial value to the target value after digitCount
 * milliseconds. As a ValueParser it reads a flat list of numbers into GradientData: groups of four
 * give color stops, trailing pairs give opacity stops, and both position lists are merged so each
 * output stop has a color with alpha. parse also writes digitCount, which changes what the other
 * roles see afterwards.
 */
package app.navigation;

import android.graphics.Color;
import androidx.lifecycle.SavedStateBundle;
import app.animation.AnimationVector;
import app.animation.VectorSpec;
import app.color.ColorEvaluator;
import app.common.JsonReader;
import app.filter.LifecycleListener;
import app.format.DigitCountRule;
import app.gradient.GradientData;
import app.math.Interpolation;
import app.parser.ValueParser;
import app.text.BuilderUtil;
import java.util.ArrayList;
import java.util.Arrays;

public final class GradientStops implements LifecycleListener, DigitCountRule, ValueParser, VectorSpec {
    /**
     * Selects the errorMessage wording: 1 means a minimum and any other value a maximum. The
     * no-argument constructor sets 4.
     */
    public final int kind;
    /**
     * parse reads it as the stop count, where -1 asks for the count to be derived. errorMessage
     * reads it as the digit limit, and the animation methods read it as milliseconds. The
     * no-argument constructor leaves it at 0.
     */
    public int digitCount;

    public GradientStops() {
        this.kind = 4;
    }

    @Override // app.filter.LifecycleListener
    public final void onOwnerDestroy(SavedStateBundle owner) {
        // Pairs digitCount with "maxViewedStep" and "OnboardingGuideBundle" with "KEY_BUNDLE_NAME"
        // in the owner's bundle as the owner is destroyed.
        owner.put(this.digitCount, "maxViewedStep");
        owner.put("OnboardingGuideBundle", "KEY_BUNDLE_NAME");
    }

    @Override // app.format.DigitCountRule
    public final String errorMessage() {
        switch (this.kind) {
            case 1:
                // Example: kind 1 and digitCount 3 give "expected at least 3 digits"; kind 2 gives
                // "expected at most 3 digits".
                return BuilderUtil.appendAndBuild(new StringBuilder("expected at least "), this.digitCount, " digits");
            default:
                return BuilderUtil.appendAndBuild(new StringBuilder("expected at most "), this.digitCount, " digits");
        }
    }

    @Override // app.parser.ValueParser
    public final Object parse(JsonReader reader, float scale) {
        ArrayList<Float> values = new ArrayList<>();
        // A peek result of 1 marks an array start; the beginArray here and the endArray below must
        // match, or the reader is left inside the array.
        boolean isArray = reader.peek() == 1;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            values.add((float) reader.nextDouble());
        }
        // A single color stop is expanded into two identical stops at 0 and 1.
        if (values.size() == 4 && values.get(0).floatValue() == 1.0F) {
            values.set(0, 0.0F);
            values.add(1.0F);
            values.add(values.get(1));
            values.add(values.get(2));
            values.add(values.get(3));
            this.digitCount = 2;
        }
        if (isArray) {
            reader.endArray();
        }
        // The derived count is stored in the field, so -1 triggers derivation only on the first
        // parse of this instance and later calls reuse that count. Example: 12 values give 3
        // stops.
        if (this.digitCount == -1) {
            this.digitCount = values.size() / 4;
        }
        int colorPoints = this.digitCount;
        float[] positions = new float[colorPoints];
        int[] colors = new int[colorPoints];
        int index = 0;
        int red = 0;
        int green = 0;
        int colorEnd;
        // Color stops come as groups of four values: position, red, green, blue.
        while (true) {
            // values must hold at least digitCount * 4 entries, because each index below is read
            // with get.
            colorEnd = this.digitCount * 4;
            if (index >= colorEnd) {
                break;
            }
            int colorIndex = index / 4;
            double value = values.get(index).floatValue();
            int component = index % 4;
            if (component != 0) {
                if (component != 1) {
                    if (component != 2) {
                        if (component == 3) {
                            // Red and green were kept from the two previous components. Each
                            // component is scaled by 255 and truncated, so 0.5 becomes 127, and
                            // alpha is fixed at 255.
                            colors[colorIndex] = Color.argb(255, red, green, (int) (value * 255.0));
                        }
                    } else {
                        green = (int) (value * 255.0);
                    }
                } else {
                    red = (int) (value * 255.0);
                }
            } else if (colorIndex > 0) {
                float previous = positions[colorIndex - 1];
                float position = (float) value;
                // A position not above the previous one is replaced by its own value plus 0.01;
                // for example, 0.5 after 0.5 becomes 0.51.
                if (previous >= position) {
                    positions[colorIndex] = position + 0.01F;
                } else {
                    positions[colorIndex] = (float) value;
                }
            } else {
                positions[colorIndex] = (float) value;
            }
            index++;
        }
        GradientData gradient = new GradientData(positions, colors);
        // With no values after the color stops, the colors keep alpha 255 and no merging happens.
        if (values.size() <= colorEnd) {
            return gradient;
        }
        // The remaining values are pairs of opacity position and opacity.
        int opacityCount = (values.size() - colorEnd) / 2;
        float[] opacityPositions = new float[opacityCount];
        float[] opacities = new float[opacityCount];
        int opacityIndex = 0;
        for (; colorEnd < values.size(); colorEnd++) {
            // colorEnd starts at a multiple of four, so even indices hold opacity positions and
            // odd indices hold the opacity that closes each pair.
            if (colorEnd % 2 == 0) {
                opacityPositions[opacityIndex] = values.get(colorEnd);
            } else {
                opacities[opacityIndex] = values.get(colorEnd);
                opacityIndex++;
            }
        }
        // Merge color and opacity positions in order, keeping shared positions once.
        float[] mergedPositions = gradient.positions;
        if (mergedPositions.length == 0) {
            mergedPositions = opacityPositions;
        } else if (opacityCount != 0) {
            int total = mergedPositions.length + opacityCount;
            float[] merged = new float[total];
            int duplicates = 0;
            int colorCursor = 0;
            int opacityCursor = 0;
            // Two-pointer merge of two ascending arrays. NaN marks an exhausted side, and because
            // comparisons with NaN are false, the other side is taken. Example: colors [0, 1] and
            // opacities [0, 0.5] give 0 (a tie, counted once), 0.5, 1, then a NaN slot that copyOf
            // trims off, leaving [0, 0.5, 1].
            for (int i = 0; i < total; i++) {
                int length = mergedPositions.length;
                float opacityPosition = Float.NaN;
                float colorPosition;
                if (colorCursor < length) {
                    colorPosition = mergedPositions[colorCursor];
                } else {
                    colorPosition = Float.NaN;
                }
                if (opacityCursor < opacityCount) {
                    opacityPosition = opacityPositions[opacityCursor];
                }
                if (!Float.isNaN(opacityPosition) && !(colorPosition < opacityPosition)) {
                    if (!Float.isNaN(colorPosition) && !(opacityPosition < colorPosition)) {
                        merged[i] = colorPosition;
                        colorCursor++;
                        opacityCursor++;
                        duplicates++;
                    } else {
                        merged[i] = opacityPosition;
                        opacityCursor++;
                    }
                } else {
                    merged[i] = colorPosition;
                    colorCursor++;
                }
            }
            if (duplicates == 0) {
                mergedPositions = merged;
            } else {
                mergedPositions = Arrays.copyOf(merged, total - duplicates);
            }
        }
        int length = mergedPositions.length;
        int[] mergedColors = new int[length];
        for (int i = 0; i < length; i++) {
            float position = mergedPositions[i];
            // Both searches assume positions and opacityPositions are ascending, as the merge
            // above does.
            int colorSearch = Arrays.binarySearch(positions, position);
            int opacitySearch = Arrays.binarySearch(opacityPositions, position);
            // An opacitySearch of 0, an exact match on the first opacity stop, still takes this
            // color branch.
            if (colorSearch >= 0 && opacitySearch <= 0) {
                // Known color, opacity interpolated between opacity stops.
                int color = colors[colorSearch];
                int argb;
                opacityResolved: {
                    // Positions at or before the first opacity stop, or a lone opacity stop, use
                    // opacities[0].
                    if (opacityCount >= 2 && !(position <= opacityPositions[0])) {
                        int stop = 1;
                        while (stop < opacityCount) {
                            float stopPosition = opacityPositions[stop];
                            if (stopPosition < position && stop != opacityCount - 1) {
                                stop++;
                                continue;
                            }
                            float opacity;
                            if (stopPosition <= position) {
                                opacity = opacities[stop];
                            } else {
                                int previous = stop - 1;
                                float previousPosition = opacityPositions[previous];
                                // Example: opacity stops at 0 and 1 with position 0.25 stop the
                                // walk at index 1, giving fraction (0.25 − 0) / (1 − 0) = 0.25.
                                opacity = Interpolation.lerp(opacities[previous], opacities[stop], (position - previousPosition) / (stopPosition - previousPosition));
                            }
                            argb = Color.argb((int) (opacity * 255.0F), Color.red(color), Color.green(color), Color.blue(color));
                            break opacityResolved;
                        }
                        // The walk breaks at the last stop at the latest, so this throw is never
                        // reached.
                        throw new IllegalArgumentException("Unreachable code.");
                    }
                    argb = Color.argb((int) (opacities[0] * 255.0F), Color.red(color), Color.green(color), Color.blue(color));
                }
                mergedColors[i] = argb;
            } else {
                // Known opacity, color interpolated between color stops.
                if (opacitySearch < 0) {
                    // Turns a negative search result into its insertion point, -(r + 1); for
                    // example, -3 becomes 2.
                    opacitySearch++;
                    opacitySearch = -opacitySearch;
                }
                float opacity = opacities[opacitySearch];
                int argb;
                colorResolved: {
                    // Fewer than two color stops, or a position equal to the first stop, returns
                    // colors[0] as built, with alpha 255.
                    if (colorPoints >= 2 && position != positions[0]) {
                        int stop = 1;
                        while (stop < colorPoints) {
                            float stopPosition = positions[stop];
                            if (stopPosition < position && stop != colorPoints - 1) {
                                stop++;
                                continue;
                            }
                            // At or beyond the last color stop, that stop's color is used with the
                            // current opacity.
                            if (stop == colorPoints - 1 && position >= stopPosition) {
                                argb = Color.argb((int) (opacity * 255.0F), Color.red(colors[stop]), Color.green(colors[stop]),
                                        Color.blue(colors[stop]));
                                break colorResolved;
                            }
                            int previous = stop - 1;
                            float previousPosition = positions[previous];
                            int endColor = colors[stop];
                            // Example: stops at 0.2 and 0.6 with position 0.3 give fraction (0.3 −
                            // 0.2) / (0.6 − 0.2) = 0.25.
                            int color = ColorEvaluator.evaluate((position - previousPosition) / (stopPosition - previousPosition), colors[previous], endColor);
                            argb = Color.argb((int) (opacity * 255.0F), Color.red(color), Color.green(color), Color.blue(color));
                            break colorResolved;
                        }
                        throw new IllegalArgumentException("Unreachable code.");
                    }
                    argb = colors[0];
                }
                mergedColors[i] = argb;
            }
        }
        return new GradientData(mergedPositions, mergedColors);
    }

    @Override // app.animation.VectorSpec
    public final AnimationVector velocityFromNanos(long time, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return initialVelocity;
    }

    @Override // app.animation.VectorSpec
    public final AnimationVector valueFromNanos(long time, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Snaps with no interpolation: with digitCount 300, times below 300,000,000 ns return
        // initialValue and later times return targetValue.
        return time < ((long) this.digitCount) * 1000000 ? initialValue : targetValue;
    }

    @Override
    public final int getDurationMillis() {
        return this.digitCount;
    }

    @Override
    public final int getDelayMillis() {
        return 0;
    }

    public GradientStops(int digitCount, int kind) {
        this.kind = kind;
        this.digitCount = digitCount;
    }
}
