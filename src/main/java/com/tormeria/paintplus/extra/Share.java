/*
 * Static fields hold app-wide drawing settings (colors, text, stroke widths, positions, rotation,
 * an optional bitmap, filter and cap flags), read and written directly by any code and kept for
 * the whole process.
 */
package com.tormeria.paintplus.extra;

import android.graphics.Bitmap;
import android.graphics.Color;

public class Share
{
   public static int cColor=Color.BLACK,dColor=Color.WHITE,tColor=Color.WHITE;

    public static String whichPicker="";
    public static boolean colorPicked= false;

   public static String myText="";

    public static int size=50; //size of the text

    public static int fingerStroke=9;
    public static int fingerStroke_eraser=9;

    public static int xCor = 100;public static int yCor = 100;
    public static int xCorE = 100;public static int yCorE = 100;
    public static int xCorEArray = 100;public static int yCorEArray = 100;

    public static int degree=0;

    public static Bitmap emotionBm= null;

    public static boolean emotion= false;


    public static boolean random_color=true;

    /**
     * Of the filter flags, only filter_normal starts true.
     */
    public static boolean filter_normal=true,filter_emboss= false,filter_blurN= false,filter_blurI= false,filter_blurO= false,filter_solid= false;

    /**
     * The round cap starts selected; the square cap starts off.
     */
    public static boolean cap_round=true,cap_square=false;

}
