/*
 * Maps each Tag.a_2 value to a CustomTagStyle by its ordinal and builds a new style object on
 * every call. The cases fall into groups: ordinals 0 to 5 and 13 to 18 use strokeBackground, 6 to
 * 12 use solidBackground, and 19 to 24 pass null for the first two arguments.
 */
package customtag;

import kotlin.NoWhenBranchMatchedException;

import living.design.widget.Tag;

public final class TagStyles {
    public static final CustomTagStyle styleFor(Tag.a_2 type) {
        Integer solidBackground = 2131231652;
        Integer strokeBackground = 2131231651;
        // Switching on ordinal ties each style to a position in the enum, so reordering or
        // inserting Tag.a_2 constants shifts which style each one gets. A null type throws
        // NullPointerException here.
        switch (type.ordinal()) {
            case 0:
                // Ordinals 0 to 4 differ only in the second argument; ordinal 5 also changes the
                // third.
                return new CustomTagStyle(strokeBackground, 2130970345, 2130970544, R.style.D_app);
            case 1:
                return new CustomTagStyle(strokeBackground, 2130970398, 2130970544, R.style.D_app);
            case 2:
                return new CustomTagStyle(strokeBackground, 2130970378, 2130970544, R.style.D_app);
            case 3:
                return new CustomTagStyle(strokeBackground, 2130970459, 2130970544, R.style.D_app);
            case 4:
                return new CustomTagStyle(strokeBackground, 2130970479, 2130970544, R.style.D_app);
            case 5:
                return new CustomTagStyle(strokeBackground, 2130970505, 2130970336, R.style.D_app);
            case 6:
                // The solid cases pass the same value as the second and third arguments. For
                // example, ordinal 6 gives (solidBackground, 2130970342, 2130970342,
                // R.style.D_app).
                return new CustomTagStyle(solidBackground, 2130970342, 2130970342, R.style.D_app);
            case 7:
                return new CustomTagStyle(solidBackground, 2130970401, 2130970401, R.style.D_app);
            case 8:
                return new CustomTagStyle(solidBackground, 2130970381, 2130970381, R.style.D_app);
            case 9:
                return new CustomTagStyle(solidBackground, 2130970462, 2130970462, R.style.D_app);
            case 10:
                return new CustomTagStyle(solidBackground, 2130970482, 2130970482, R.style.D_app);
            case 11:
                return new CustomTagStyle(solidBackground, 2130970508, 2130970508, R.style.D_app);
            case 12:
                return new CustomTagStyle(solidBackground, 2130970339, 2130970339, R.style.D_app);
            case 13:
                // Cases 13 to 17 pass, as the third argument, the value that cases 6 to 10 use, in
                // the same order. For example, 13 reuses 2130970342 from 6.
                return new CustomTagStyle(strokeBackground, 2130970338, 2130970342, R.style.D_app);
            case 14:
                return new CustomTagStyle(strokeBackground, 2130970397, 2130970401, R.style.D_app);
            case 15:
                return new CustomTagStyle(strokeBackground, 2130970377, 2130970381, R.style.D_app);
            case 16:
                return new CustomTagStyle(strokeBackground, 2130970458, 2130970462, R.style.D_app);
            case 17:
                return new CustomTagStyle(strokeBackground, 2130970478, 2130970482, R.style.D_app);
            case 18:
                return new CustomTagStyle(strokeBackground, 2130970504, 2130970509, R.style.D_app);
            case 19:
                return new CustomTagStyle(null, null, 2130970340, R.style.D_app);
            case 20:
                return new CustomTagStyle(null, null, 2130970378, R.style.D_app);
            case 21:
                return new CustomTagStyle(null, null, 2130970336, R.style.D_app);
            case 22:
                // Ordinals 22 to 24 differ from 19 to 21 in the last argument, which is 2132017808
                // instead of R.style.D_app. Ordinals 23 and 24 repeat the third values of 20 and
                // 21.
                return new CustomTagStyle(null, null, 2130970342, 2132017808);
            case 23:
                return new CustomTagStyle(null, null, 2130970378, 2132017808);
            case 24:
                return new CustomTagStyle(null, null, 2130970336, 2132017808);
            default:
                // Reached only for ordinals above 24, such as a constant added to Tag.a_2 without
                // a matching case here.
                throw new NoWhenBranchMatchedException();
        }
    }
}
