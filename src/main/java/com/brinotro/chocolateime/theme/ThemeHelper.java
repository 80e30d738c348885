/*
 * Maps the stored keyboard theme preference to a style resource and rebuilds the current keyboard
 * theme from the context given at construction.
 */
package com.brinotro.chocolateime.theme;

import android.content.Context;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.util.PrefUtils;

public class ThemeHelper
{

    private Context context;
    
    
    public ThemeHelper( Context context )
    {
        this.context = context;
    }


    /**
     * 获取当前主题资源对应的style
     */
    public static int getThemeResource()
    {
        int theme;
        // Values 1 to 3 select the three named styles; 0 and any other value fall back to the
        // default style.
        switch( getThemeSetting() ) {
            case 1:
                theme = R.style.sogou_theme;
                break;
            case 2:
                theme = R.style.google_theme;
                break;
            case 3:
                theme = R.style.miui_theme;
                break;
            default: 
                theme = R.style.def_theme;
                break;
        }
        
        return theme;
    }
    
    
    public static int getThemeSetting(){
       // The preference is read fresh on each call and defaults to 0 when unset.
       return PrefUtils.getInt( "keyboard_theme", 0 );
    }
    
    
    /**
     * @return whether or not default theme is selected
     */
    public static boolean isDefaultTheme()
    {
        if ( ThemeHelper.getThemeSetting() == 0){
            return true;
        }
        return false;        
    }

    
    public void applyTheme(){
        // Replaces the shared current theme, so later readers of KeyboardTheme.currentTheme get
        // the rebuilt one.
        KeyboardTheme.currentTheme = KeyboardTheme.createTheme( this.context );
    }

}
