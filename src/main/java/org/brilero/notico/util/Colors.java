/*
 * Holds the app's palette as color values, which Colors_ fills from resources, and groups them
 * into two lists.
 */
package org.brilero.notico.util;

import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.res.ColorRes;

@EBean
public class Colors {

   @ColorRes
   public int themeColor;
   @ColorRes
   public int lightBlue;
   @ColorRes
   public int lighterBlue;
   @ColorRes
   public int lightestBlue;
   @ColorRes
   public int blue;
   @ColorRes
   public int white;
   @ColorRes(android.R.color.black)
   public int black;
   @ColorRes
   public int yellow;
   @ColorRes
   public int red;
   @ColorRes
   public int purple;
   @ColorRes
   public int lightPurple;
   @ColorRes
   public int pink;
   @ColorRes
   public int green;
   @ColorRes
   public int lightGreen;
   @ColorRes
   public int lightestGreen;
   @ColorRes
   public int orange;
   @ColorRes
   public int darkOrange;
   @ColorRes
   public int alternateTextColor;

   public int[] getPatternColors() {
      // Builds a new array on each call with sixteen entries: reds, blues, greens, then yellow and
      // oranges, then white and black. Positions are fixed, so index 0 is always red.
      return new int[] {
          red, pink, purple, lightPurple,
          blue, lightBlue, lighterBlue, lightestBlue,
          green, lightGreen, lightestGreen,
          yellow, orange, darkOrange,
          white, black
      };
   }

   public List<Integer> getLightColors() {
      // A fixed-size list of four colors, so calling add or remove on it throws
      // UnsupportedOperationException.
      return Arrays.asList(white, lighterBlue, lightestBlue, yellow);
   }

}
