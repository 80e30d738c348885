/*
 * Lists the keyboard layouts offered by a TopPopupWindow, taking either the Chinese or the English
 * list from the popup according to the mode flag. Each cell shows an optional type icon, a preview
 * image and the item's name, and gets a KeyboardTypeClickListener carrying that item's layout id
 * and language. Previews are read from the item's preview path. When that file cannot be decoded,
 * the layout is inflated in the current theme, drawn to a bitmap and saved to that path, and the
 * PrefUtils preview-cache flag is cleared.
 */
package com.brinotro.chocolateime.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.LatinIME;
import com.brinotro.chocolateime.model.KeyboardItem;
import com.brinotro.chocolateime.theme.ThemeHelper;
import com.brinotro.chocolateime.util.PrefUtils;
import com.brinotro.chocolateime.device.UiUtils;

import java.util.List;

/**
 * 键盘类型列表
 */
class KeyboardTypeAdapter extends BaseAdapter {
	
	final TopPopupWindow parentPopup;
    /**
     * Holds KeyboardItem objects. The list is the one the popup caches, not a copy made here.
     */
    private List keyboardItems = null;
    private LayoutInflater inflater;
    /**
     * Wraps the application context in the current theme resource, so layouts inflated for
     * previews pick up the theme.
     */
    private ContextThemeWrapper themedContext;
    private Resources resources;
    
    public KeyboardTypeAdapter(TopPopupWindow aPopup, boolean aMode) {
    	parentPopup = aPopup;
    	inflater = LayoutInflater.from(parentPopup.context);
    	themedContext = new ContextThemeWrapper(ChocolateIME.appContext,
				ThemeHelper.getThemeResource());
    	// These resources back the BitmapDrawable built for night mode.
    	resources = parentPopup.context.getResources();
    	reloadItems(aMode);
    }
    
    /**
     * The popup creates each list on first request. notifyDataSetChanged makes the grid rebind its
     * cells from the new list.
     */
    public void reloadItems(boolean aMode) {
    	if (aMode) {
    		keyboardItems = parentPopup.getChineseKeyboards();
    	} else {
    		keyboardItems = parentPopup.getEnglishKeyboards();
    	}
    	notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		return (keyboardItems == null) ? 0 : keyboardItems.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}
	
	public KeyboardItem getItemAt(int position) {
		// Returns null only when no list is loaded; a position outside the list still throws from
		// List.get.
		return (keyboardItems == null) ? null : (KeyboardItem)keyboardItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KeyboardTypeViewHolder holder;
        if (convertView == null) {
        	holder = new KeyboardTypeViewHolder(parentPopup);
        	convertView = inflater.inflate(R.layout.top_container_popupwindow, null);
        	holder.typeIcon = (ImageView) convertView.findViewById(R.id.item_type);
        	holder.previewImage = (ImageView) convertView.findViewById(R.id.item_image);
        	holder.nameText = (TextView) convertView.findViewById(R.id.item_id);
        	holder.contentLayout = convertView.findViewById(R.id.layout_content);
        	convertView.setTag(holder);
        } else {
            holder = (KeyboardTypeViewHolder) convertView.getTag();
        }
        final KeyboardItem item = getItemAt(position);
        // The listener is recreated on every bind because a recycled cell may now show a different
        // item.
        convertView.setOnClickListener(new KeyboardTypeClickListener(parentPopup,item.getLayoutId(),item.isChinese()));
        
        int iconId = item.getIconId();
        // An icon id of 0 means the item has no icon. Clearing the bitmap and hiding the view
        // stops a recycled cell from showing the previous item's icon.
        if (iconId != 0) {
        	holder.typeIcon.setImageResource(iconId);
        	holder.typeIcon.setVisibility(View.VISIBLE);
        } else {
        	holder.typeIcon.setImageBitmap(null);
        	holder.typeIcon.setVisibility(View.GONE);
        }
    	
        // decodeFile yields null when the preview file is missing or unreadable, which triggers
        // regeneration below.
        Bitmap bitmap = BitmapFactory.decodeFile(item.getPreviewPath());
        if (bitmap == null) {
        	// 没有缓存的预览图时，根据键盘布局生成一张并保存
        	PrefUtils.setPreviewCacheValid(false);
        	ViewGroup view = (ViewGroup) LayoutInflater.from(themedContext).inflate(item.getLayoutId(), null);
            UiUtils.applyThemeToViews(view);
            // The preview is drawn at three fifths of the popup width and half the keyboard
            // height. For example, a 1000-pixel popup and a 600-pixel keyboard give a 600 by 300
            // bitmap.
            bitmap = UiUtils.drawToBitmap(view,
            	parentPopup.getWidth() * 3 / 5, LatinIME.getKeyboardHeight() / 2);
            UiUtils.saveBitmap(bitmap,item.getPreviewPath());
        }
        if (UiUtils.isNightMode()) {
        	// In night mode the bitmap is wrapped in a drawable so UiUtils.setupDrawable can
        	// adjust it before display.
        	BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
        	UiUtils.setupDrawable(drawable);
            holder.previewImage.setImageDrawable(drawable);
        } else {
        	holder.previewImage.setImageBitmap(bitmap);
        }
        // For example, a popup 800 pixels high caps the preview at 400 pixels plus 6dp converted
        // to pixels.
        holder.previewImage.setMaxHeight(parentPopup.getHeight() / 2 + UiUtils.dpToPx(6.0F));
        holder.nameText.setText(item.getName());
        
        return convertView;
    }


}
