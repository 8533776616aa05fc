/*
 * Packs a Violation into a long bit field plus an Object array, and reads its fields back through
 * static unpack methods that take the Rule wherever transforms or variations must be resolved.
 * From bit 0 up, the bit field holds a 15-bit mask of the rule's kept transforms, the default
 * transform index plus one in 4 bits, the parameter count in 8 bits, one focus bit, and the
 * variation index plus one in 4 bits. The array holds parameter name/value pairs, then the focus
 * location if the focus bit is set, then the suppressions. The suppression count is not stored; it
 * is derived from the array length. Call pack before getBits and getObjects.
 */
package oracle.jdeveloper.audit.service;

import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * Compact serialization of a Violation into a bit field and an object array.
 */
public final class ViolationHelper {
    /**
     * Encoded fields from the latest pack; zero until pack is called.
     */
    private long bits;
    private Object[] objects;
    private static final Object[] EMPTY = new Object[0];

    /**
     * The variation field ends at bit 32, so this checks that the layout still fits in a long.
     */
    public ViolationHelper() {
        assert VARIATION_OFFSET + 4 <= 64;
    }

    /**
     * Finds the default transform by identity in the rule's transform array. For example, with
     * transforms [a, b, c] and default b, the index is 1. It stays -1 when there is no default or
     * it is not found.
     */
    public void pack(Violation violation, int transformMask) {
        int defaultTransformIndex = -1;
        Transform defaultTransform = violation.getDefaultTransform();
        if (defaultTransform != null) {
            Transform[] rTransforms = violation.getRule().getTransforms();
            for (int ii = 0; ii < rTransforms.length; ii++) {
                if (defaultTransform == rTransforms[ii]) {
                    defaultTransformIndex = ii;
                    break;
                }
            }
        }
        pack(violation, transformMask, defaultTransformIndex);
    }

    /**
     * Creates a compact representation of v.
     * @param v the violation, not null
     * @param transformMask the bits of the rule's transforms to be kept
     * @param defaultTransform the index of the default transform, or -1
     */
    public void pack(Violation v, int transformMask, int defaultTransform) {
        Rule rule = v.getRule();
        Location location = v.getLocation();

        // Position of the violation's variation in rule.variations(), matched with equals. It
        // stays -1 when the violation has no variation or it is not found.
        int variationIndex = -1;
        String myVariation = v.getVariation();
        if (myVariation != null) {
            int ii = 0;
            for (String variation: rule.variations()) {
                if (variation.equals(myVariation)) {
                    variationIndex = ii;
                    break;
                }
                ii++;
            }
        }

        int parameterCount = v.getParameterCount();
        Location focus = v.getFocusLocation();
        // A focus equal to the location is not stored, so unpackFocusLocation falls back to the
        // location itself.
        int focusCount = focus == null || location.equals(focus) ? 0 : 1;
        this.bits =
            packBits(transformMask, defaultTransform, parameterCount, focusCount,
                     variationIndex);
        int suppressionCount = v.getSuppressionCount();
        // Example: 2 parameters, a distinct focus and 1 suppression give n = 2*2 + 1 + 1 = 6, laid
        // out as [name0, value0, name1, value1, focus, suppression0].
        int n = parameterCount * 2 + focusCount + suppressionCount;
        if (n > 0) {
            this.objects = new Object[n];
            int j = 0;
            for (int ii = 0; ii < parameterCount; ii++) {
                this.objects[j++] = v.getParameterName(ii);
                this.objects[j++] = v.getParameterValue(ii);
            }
            if (focusCount != 0)
                this.objects[j++] = focus;
            for (int ii = 0; ii < suppressionCount; ii++) {
                this.objects[j++] = v.getSuppression(ii);
            }
        } else {
            // One shared empty array serves every violation with nothing to store.
            this.objects = EMPTY;
        }
        // These decode the new encoding and check it against the violation. Variation and default
        // transform are compared by reference.
        assert unpackParameterCount(bits) == parameterCount;
        assert unpackDefaultTransform(bits, rule) == v.getDefaultTransform();
        assert unpackVariation(bits, rule) == v.getVariation();
        assert unpackSuppressionCount(bits, objects) == suppressionCount;
    }

    public long getBits() {
        return this.bits;
    }

    public Object[] getObjects() {
        return this.objects;
    }

    /**
     * When the focus bit is clear, the location passed in serves as the focus.
     */
    public static Location unpackFocusLocation(long bits, Object[] objects,
                                               Location location) {
        return focusCount(bits) == 0 ? location : focus(bits, objects);
    }

    /**
     * Walks the rule's variations to the stored position. Returns null when no variation was
     * stored or the rule has fewer variations than the index.
     */
    public static String unpackVariation(long bits, Rule rule) {
        int index = variationIndex(bits);
        if (index >= 0) {
            int ii = 0;
            for (String variation: rule.variations()) {
                if (ii++ == index)
                    return variation;
            }
        }
        return null;
    }

    public static int unpackParameterCount(long bits) {
        return parameterCount(bits);
    }

    /**
     * Names sit at even slots 2*index, and their values at 2*index+1.
     */
    public static String unpackParameterName(long bits, Object[] params, int index) {
        assert index < parameterCount(bits);
        index *= 2;
        return (String)params[index];
    }

    public static Object unpackParameterValue(long bits, Object[] params, int index) {
        assert index < parameterCount(bits);
        index = index * 2 + 1;
        return params[index];
    }

    /**
     * Scans from the last parameter down, so a repeated name yields its later value. Returns null
     * when no name matches; key must not be null.
     */
    public static Object unpackParameterValue(long bits, Object[] objects, String key) {
        int count = unpackParameterCount(bits);
        while (count-- > 0) {
            if (key.equals(unpackParameterName(bits, objects, count)))
                return unpackParameterValue(bits, objects, count);
        }
        return null;
    }

    /**
     * Counts the set bits of the 15-bit mask; for example, mask 0b1011 gives 3.
     */
    public static int unpackTransformCount(long bits) {
        int mask = transformMask(bits);
        int count = 0;
        for (int ii = 0; ii < TRANSFORM_WIDTH; ii++) {
            if ((mask & (1 << ii)) != 0)
                count++;
        }
        return count;
    }

    /**
     * The index counts only kept transforms. With mask 0b1010, index 0 maps to rule transform 1
     * and index 1 to rule transform 3.
     */
    public static Transform unpackTransform(long bits, Rule rule, int index) {
        int mask = transformMask(bits);
        for (int ii = 0; ii < TRANSFORM_WIDTH; ii++) {
            if ((mask & (1 << ii)) != 0) {
                if (index-- == 0)
                    return rule.getTransforms()[ii];
            }
        }
        throw new IndexOutOfBoundsException(index + " of " +
                                            unpackTransformCount(bits));
    }

    /**
     * Suppressions fill every slot after the parameter pairs and the optional focus.
     */
    public static int unpackSuppressionCount(long bits, Object[] objects) {
        return objects.length -
            (parameterCount(bits) * 2 + focusCount(bits));
    }

    /**
     * An index past the end yields null rather than an exception.
     */
    public static Suppression unpackSuppression(long bits, Object[] objects,
                                                int index) {
        index += parameterCount(bits) * 2 + focusCount(bits);
        return index < objects.length ? (Suppression)objects[index] : null;
    }

    /**
     * The stored index refers to the full rule.getTransforms() array, not to the kept subset.
     */
    public static Transform unpackDefaultTransform(long bits, Rule rule) {
        int index = defaultTransformIndex(bits);
        if (index < 0)
            return null;
        return rule.getTransforms()[index];
    }

    /**
     * The number of bits needed to hold a transform index biased by one.
     */
    private static final int MAX_TRANSFORM_COUNT_WIDTH =
                              32-Integer.numberOfLeadingZeros(15);

    /** 
     * The offset of the set of bits saying which transforms were chosen.
     * Transform ii is chosen if 0 != (mask & (1<<ii)).
     */
    private static final int TRANSFORM_OFFSET = 0;
    /** The number of bits reserved for transforms */
    private static final int TRANSFORM_WIDTH = 15;
    /**
     * 0x7FFF, covering bits 0 to 14.
     */
    private static final int TRANSFORM_MASK = (1<<TRANSFORM_WIDTH)-1;

    /** The offset of the default transform index.
     */
    private static final int DEFAULT_TRANSFORM_OFFSET = TRANSFORM_OFFSET + TRANSFORM_WIDTH;
    /** The default transform index is stored biased by +1, so that 0 means none.
     */
    private static final int DEFAULT_TRANSFORM_WIDTH = MAX_TRANSFORM_COUNT_WIDTH;
    /**
     * The field occupies bits 15 to 18, so stored values 1 to 15 encode indices 0 to 14.
     */
    private static final int DEFAULT_TRANSFORM_MASK = (1<<DEFAULT_TRANSFORM_WIDTH)-1;
    /** The number of parameters. */
    private static final int PARAMETER_OFFSET = DEFAULT_TRANSFORM_OFFSET + DEFAULT_TRANSFORM_WIDTH;
    /**
     * Bits 19 to 26 hold the count, which allows at most 255 parameters.
     */
    private static final int PARAMETER_WIDTH = 8;
    private static final int PARAMETER_MASK = (1<<PARAMETER_WIDTH)-1;


    /** 1 iff there is a focus location distinct from the location. */
    private static final int FOCUS_OFFSET = PARAMETER_OFFSET + PARAMETER_WIDTH;
    private static final int FOCUS_WIDTH = 1;
    /**
     * Bit 27.
     */
    private static final int FOCUS_BIT = (1<<FOCUS_OFFSET);

    /**
     * Bits 28 to 31 hold the variation index biased by one, so index -1 is stored as 0.
     */
    private static final int VARIATION_OFFSET = FOCUS_OFFSET + FOCUS_WIDTH;
    private static final int VARIATION_WIDTH = 4;
    private static final int VARIATION_MASK = (1<<VARIATION_WIDTH)-1;

    /**
     * Addition binds tighter than shift, so each bias is added before shifting. Example: mask
     * 0b101, default 2, 1 parameter, no focus and no variation give 5 | 3<<15 | 1<<19 = 622597.
     * The default index must be one of the kept transforms.
     */
    private static long packBits(int transforms,
                                 int defaultTransformIndex,
                                 int parameterCount,
                                 int focus,
                                 int variationIndex) {
        assert transforms <= TRANSFORM_MASK;
        assert defaultTransformIndex + /*bias*/ 1 <= DEFAULT_TRANSFORM_MASK;
        assert defaultTransformIndex < 0 ||
               0 != (transforms & (1<<defaultTransformIndex));
        assert parameterCount <= PARAMETER_MASK;
        assert variationIndex + /*bias*/ 1 <= VARIATION_MASK;
        long result = (long)((transforms << TRANSFORM_OFFSET)|
                             (defaultTransformIndex + /*bias*/ 1 << DEFAULT_TRANSFORM_OFFSET)|
                             (parameterCount << PARAMETER_OFFSET)|
                             (focus << FOCUS_OFFSET)|
                             (variationIndex + /*bias*/ 1 << VARIATION_OFFSET));
        assert parameterCount == parameterCount(result):
            "parameter count " + parameterCount + ", computed " + parameterCount(result);
        return result;
    }
    private static int transformMask(long bits) {
        return (int)(bits >> TRANSFORM_OFFSET)&TRANSFORM_MASK;
    }
    private static int defaultTransformIndex(long bits) {
        // Removing the bias turns a stored 0 back into -1, meaning no default.
        int index = (((int)(bits >> DEFAULT_TRANSFORM_OFFSET))&DEFAULT_TRANSFORM_MASK)-1;
        return index;
    }
    private static int parameterCount(long bits) {
        return ((int)(bits >> PARAMETER_OFFSET)) & PARAMETER_MASK;
    }
    /**
     * The focus sits right after the parameter pairs, at slot 2*count.
     */
    private static Location focus(long bits, Object[] objs) {
        if ((bits & FOCUS_BIT) == 0L)
            return null;
        int count = parameterCount(bits);
        return (Location)objs[count*2];
    }
    private static int focusCount(long bits) {
        return ((int)(bits >> FOCUS_OFFSET))&1;
    }
    private static int variationIndex(long bits) {
        int result = (((int)(bits >> VARIATION_OFFSET))&VARIATION_MASK)-1;
        return result;
    }
}
