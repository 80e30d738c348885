/*
 * Shared geometry for the volume ripple: it turns a volume value into one of two levels, and a
 * level into a radius, dot size and colour. setRange must run before updatePosition, since
 * segmentOf reads the two ranges built there. A caller resets the position, then feeds a value
 * through updatePosition, which maps it to a segment and raises the level only past the one the
 * current position shows. The caller then reads getPositionX, the dot sizes and getColor; the last
 * two follow the stored level, which reset leaves unchanged.
 */
package com.brinotro.chocolateime.voice;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.device.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceWaveLayout {
    private int positionX;
    private int positionY;
    private int level;
    private int halfWidth;
    private int iconWidth;
    private int iconHeight;
    private static VoiceWaveLayout instance = null;
    private static int[] darkColors = new int[]{-7957351, -7234142, -6444884, -5195075, -4735295};
    private static int[] lightColors = new int[]{-3355444, -3026479, -2697514, -2368549, -2039584};
    private static int[] colors;
    private int maxRadius;
    private static final int largeDotSize;
    private static final int smallDotSize;
    private int gapLarge;
    private int gapMedium;
    private int gapSmall;
    private int step;
    private int left;
    private int right;
    private List ranges;
    private long lastTime;
    private long smoothedDelta;

    public VoiceWaveLayout() {
        this.ranges = new ArrayList();
        this.lastTime = 0L;
        this.smoothedDelta = 0L;
        this.initDimensions();
    }

    public static VoiceWaveLayout getInstance() {
        if (instance == null) {
            instance = new VoiceWaveLayout();
        }

        return instance;
    }

    private void initDimensions() {
        Resources res = ChocolateIME.appContext.getResources();
        Drawable drawable = res.getDrawable(R.drawable.voice_working);
        this.iconHeight = drawable.getIntrinsicHeight();
        this.iconWidth = drawable.getIntrinsicWidth();
        this.halfWidth = iconWidth / 2;
        if (ChocolateIME.screenHeight != 0) {
            if (ChocolateIME.screenHeight < ChocolateIME.screenWidth) {
                // The ripple may grow to 40% of the shorter screen side, so a 1080 by 1920 screen
                // gives 432 px; without a known screen height, 130 dp is used.
                this.maxRadius = (int) (ChocolateIME.screenHeight * 0.4D);
            } else {
                this.maxRadius = (int) (ChocolateIME.screenWidth * 0.4D);
            }
        } else {
            this.maxRadius = UiUtils.dpToPx(ChocolateIME.appContext, 130.0F);
        }

        positionY = positionX = this.halfWidth + 1;
        this.gapLarge = UiUtils.dpToPx(ChocolateIME.appContext, 4.0F);
        this.gapMedium = UiUtils.dpToPx(ChocolateIME.appContext, 2.0F);
        this.gapSmall = UiUtils.dpToPx(ChocolateIME.appContext, 1.0F);
        // Two steps span from the icon's edge to maxRadius: with halfWidth 32 and maxRadius 432,
        // step is 200, so level 1 sits at 232 and level 2 at 432.
        this.step = (this.maxRadius - this.halfWidth) / 2;
    }

    public int getHalfWidth() {
        return this.halfWidth;
    }

    public void setLevel(int degree) {
        this.level = degree;
        degree = this.step * degree + this.halfWidth;
        this.setPositionX(degree);
        this.setPositionY(degree);
    }

    public void setPositionX(int x) {
        positionX = x;
    }

    public void setPositionY(int y) {
        positionY = y;
    }

    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public void updatePosition(int x) {
        int value = segmentOf(x);
        int showingLevel = levelOf(getPositionX());
        // After reset the position is 0 and levelOf gives -1, so any segment is applied; otherwise
        // the level only rises.
        if (value > showingLevel) {
            setLevel(value);
        }
    }

    public void reset() {
        this.setPositionX(0);
        this.setPositionY(0);
    }

    public void setRange(int min, int max) {
        left = min;
        right = max;
        this.computeRanges(left, right);
    }

    private void computeRanges(int min, int max) {
        int divider = 2;
        // Range 0 to 10 gives rangeSize 5 and ranges [0,4] and [5,9]; values above the second
        // range are handled in segmentOf.
        int rangeSize = (max - min) / divider;
        this.ranges.clear();

        for (int index = 0; index < divider; ++index) {
            int[] rangeItem = new int[]{index * rangeSize + min, 0};
            rangeItem[1] = rangeItem[0] + rangeSize - 1;
            this.ranges.add(rangeItem);
        }

    }

    // Binary search over the range ends; the result stays at the last range entered from the right.
    public int segmentOf(int x) {
        // With ranges [0,4] and [5,9]: 3 and 4 give 1, 7 and 10 give 2, and -1 gives 1, so only 1
        // or 2 can come out.
        int result = 0;
        int high = this.ranges.size() - 1;
        if (x > ((int[]) this.ranges.get(1))[1]) {
            return 2;
        } else if (x < ((int[]) this.ranges.get(0))[0]) {
            return 1;
        } else {
            int low = 0;

            while (low <= high) {
                int middle = (low + high) / 2;
                if (x == ((int[]) this.ranges.get(middle))[1]) {
                    return middle + 1;
                }

                if (x < ((int[]) this.ranges.get(middle))[1]) {
                    high = middle - 1;
                    result = middle;
                } else {
                    low = middle + 1;
                }
            }

            return result + 1;
        }
    }

    public int levelOf(int x) {
        // Inverse of setLevel, rounding up: with halfWidth 20 and step 50, x 70 gives 1 and x 71
        // gives 2; x at or inside the icon's edge gives -1.
        int offset = x - halfWidth;
        if (offset <= 0) {
            return -1;
        } else {
            int level = offset / step;
            if (offset % step == 0 && level != 0) {
                return level;
            }
            return level+1;
        }
    }

    public int getSmallDotSize() {
        return smallDotSize + (int) (smallDotSize * (this.level * 1.5D / 2.0D));
    }

    public int getLargeDotSize() {
        // Grows by 75% of the base per level, with the added part truncated: a 4 px base at level
        // 2 gives 4 + 6 = 10.
        return largeDotSize + (int) (largeDotSize * (this.level * 1.5D / 2.0D));
    }

    /**
     * The ripple's colour at the current level, from the dark or the light palette.
     */
    public int getColor() {
        // The clamp keeps level -1, or anything above 4, inside the array.
        return colors[Math.max(0, Math.min(this.level, colors.length - 1))];
    }

    public int smoothDelta(long timestamp) {
        // Returns the mean of this timestamp and the previous one, so 100 then 200 gives 150; the
        // first call averages with 0.
        this.smoothedDelta = (timestamp + this.lastTime) / 2L;
        this.lastTime = timestamp;
        return (int) this.smoothedDelta;
    }

    static {
        // Chosen once when the class loads, so a later change to useDarkColors does not switch
        // palettes.
        colors = LatinIME.useDarkColors ? darkColors : lightColors;
        largeDotSize = UiUtils.dpToPx(ChocolateIME.appContext, 2.0F);
        smallDotSize = UiUtils.dpToPx(ChocolateIME.appContext, 1.6F);
    }
}
