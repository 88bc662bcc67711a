package me.dm7.barcodescanner.zxing;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int borderAlpha = 0x7f03004f;
        public static final int borderColor = 0x7f030050;
        public static final int borderLength = 0x7f030051;
        public static final int borderWidth = 0x7f030052;
        public static final int cornerRadius = 0x7f0300ce;
        public static final int finderOffset = 0x7f030121;
        public static final int laserColor = 0x7f03016b;
        public static final int laserEnabled = 0x7f03016c;
        public static final int maskColor = 0x7f0301c1;
        public static final int roundedCorner = 0x7f030203;
        public static final int shouldScaleToFill = 0x7f030212;
        public static final int squaredFinder = 0x7f030223;
    }

    public static final class color {
        private color() {
        }

        public static final int viewfinder_border = 0x7f0500c6;
        public static final int viewfinder_laser = 0x7f0500c7;
        public static final int viewfinder_mask = 0x7f0500c8;
    }

    public static final class integer {
        private integer() {
        }

        public static final int viewfinder_border_length = 0x7f090015;
        public static final int viewfinder_border_width = 0x7f090016;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] BarcodeScannerView =
                {
                        0x7f03004f, 0x7f030050, 0x7f030051, 0x7f030052,
                        0x7f0300ce, 0x7f030121, 0x7f03016b, 0x7f03016c,
                        0x7f0301c1, 0x7f030203, 0x7f030212, 0x7f030223
                };

        public static final int BarcodeScannerView_borderAlpha = 0;
        public static final int BarcodeScannerView_borderColor = 1;
        public static final int BarcodeScannerView_borderLength = 2;
        public static final int BarcodeScannerView_borderWidth = 3;
        public static final int BarcodeScannerView_cornerRadius = 4;
        public static final int BarcodeScannerView_finderOffset = 5;
        public static final int BarcodeScannerView_laserColor = 6;
        public static final int BarcodeScannerView_laserEnabled = 7;
        public static final int BarcodeScannerView_maskColor = 8;
        public static final int BarcodeScannerView_roundedCorner = 9;
        public static final int BarcodeScannerView_shouldScaleToFill = 10;
        public static final int BarcodeScannerView_squaredFinder = 11;
    }
}
