package androidx.cardview;

public final class R {
    private R() {}

    public static final class attr {
        /** Background color for CardView. */
        public static final int cardBackgroundColor = 0x7f03005d;
        /** Corner radius for CardView. */
        public static final int cardCornerRadius = 0x7f03005e;
        /** Elevation property for CardView. */
        public static final int cardElevation = 0x7f03005f;
        /** Maximum Elevation to be used while CardView handles the shadows. */
        public static final int cardMaxElevation = 0x7f030060;
        /** When <code>true</code>, CardView adds extra padding to draw shadows on platforms before Lollipop. */
        public static final int cardPreventCornerOverlap = 0x7f030061;
        /** When <code>true</code>, CardView adds extra padding to content area in order to have
         scrollbars not overlap with card background. */
        public static final int cardUseCompatPadding = 0x7f030062;
        /** Inner padding between the edges of the Card and children of the CardView. */
        public static final int contentPadding = 0x7f0300a0;
        /** Bottom inner padding between the edges of the Card and children of the CardView. */
        public static final int contentPaddingBottom = 0x7f0300a1;
        /** Left inner padding between the edges of the Card and children of the CardView. */
        public static final int contentPaddingLeft = 0x7f0300a2;
        /** Right inner padding between the edges of the Card and children of the CardView. */
        public static final int contentPaddingRight = 0x7f0300a3;
        /** Top inner padding between the edges of the Card and children of the CardView. */
        public static final int contentPaddingTop = 0x7f0300a4;
        /** Reference to a style resource to use for CardView. */
        public static final int cardViewStyle = 0x7f030063;
        private attr() {}
    }

    public static final class color {
        /** Color for the dark mode Card background */
        public static final int cardview_dark_background = 0x7f050027;
        /** Color for the light mode Card background */
        public static final int cardview_light_background = 0x7f050028;
        /** Color for the Card corner shadow */
        public static final int cardview_shadow_end_color = 0x7f050029;
        /** Color for the Card center (in a Card with elevation) */
        public static final int cardview_shadow_start_color = 0x7f05002a;
        private color() {}
    }

    public static final class dimen {
        /** Inset edges for the Card corner */
        public static final int cardview_compat_inset_shadow = 0x7f06004e;
        /** Default CardView elevation */
        public static final int cardview_default_elevation = 0x7f06004f;
        /** Default CardView corner radius */
        public static final int cardview_default_radius = 0x7f060050;
        private dimen() {}
    }

    public static final class style {
        /** Base CardView style theme. */
        public static final int Base_CardView = 0x7f100010;
        /** Default CardView style */
        public static final int CardView = 0x7f1000c8;
        /** CardView theme in the dark variant */
        public static final int CardView_Dark = 0x7f1000c9;
        /** CardView theme in the light variant */
        public static final int CardView_Light = 0x7f1000ca;
        private style() {}
    }

    public static final class styleable {
        /** Attributes that can be used with a CardView. */
        public static final int[] CardView = {
            0x0101013F, 0x01010140, 0x7f03005d, 0x7f03005e,
            0x7f03005f, 0x7f030060, 0x7f030061, 0x7f030062,
            0x7f0300a0, 0x7f0300a1, 0x7f0300a2, 0x7f0300a3,
            0x7f0300a4
        };
        /** Offset of android:minHeight in the {@link #CardView} array. */
        public static final int CardView_android_minHeight = 1;
        /** Offset of android:minWidth in the {@link #CardView} array. */
        public static final int CardView_android_minWidth = 0;
        /** Offset of cardBackgroundColor in the {@link #CardView} array. */
        public static final int CardView_cardBackgroundColor = 2;
        /** Offset of cardCornerRadius in the {@link #CardView} array. */
        public static final int CardView_cardCornerRadius = 3;
        /** Offset of cardElevation in the {@link #CardView} array. */
        public static final int CardView_cardElevation = 4;
        /** Offset of cardMaxElevation in the {@link #CardView} array. */
        public static final int CardView_cardMaxElevation = 5;
        /** Offset of cardPreventCornerOverlap in the {@link #CardView} array. */
        public static final int CardView_cardPreventCornerOverlap = 6;
        /** Offset of cardUseCompatPadding in the {@link #CardView} array. */
        public static final int CardView_cardUseCompatPadding = 7;
        /** Offset of contentPadding in the {@link #CardView} array. */
        public static final int CardView_contentPadding = 8;
        /** Offset of contentPaddingBottom in the {@link #CardView} array. */
        public static final int CardView_contentPaddingBottom = 9;
        /** Offset of contentPaddingLeft in the {@link #CardView} array. */
        public static final int CardView_contentPaddingLeft = 10;
        /** Offset of contentPaddingRight in the {@link #CardView} array. */
        public static final int CardView_contentPaddingRight = 11;
        /** Offset of contentPaddingTop in the {@link #CardView} array. */
        public static final int CardView_contentPaddingTop = 12;
        private styleable() {}
    }
}
