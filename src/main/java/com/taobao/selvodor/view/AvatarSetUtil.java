/*
 * Sets a default avatar drawable chosen from a Chinese kinship term, grouping spouses' and
 * grandparents' relatives with the matching own-family term.
 */
package com.taobao.selvodor.view;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.view.widget.JKUrlImageView;

public class AvatarSetUtil {
    /**
     * A switch on a String throws NullPointerException when relationName is null.
     */
    public static void setAvatar(JKUrlImageView avatarImage, String relationName) {
        // Father, father-in-law terms map to one image, mother and mother-in-law terms to another,
        // and paternal and maternal grandparents share an image per side of gender.
        switch (relationName) {
            case "爸爸":
            case "公公":
            case "岳父":
                avatarImage.setImageDrawable(GlobalConfig.getApplication().getResources().getDrawable(R.drawable.default_avatar_baba));
                break;
            case "妈妈":
            case "岳母":
            case "婆婆":
                avatarImage.setImageDrawable(GlobalConfig.getApplication().getResources().getDrawable(R.drawable.default_avatar_mama));
                break;
            case "老公":
                avatarImage.setImageDrawable(GlobalConfig.getApplication().getResources().getDrawable(R.drawable.default_avatar_laogong));
                break;
            case "老婆":
                avatarImage.setImageDrawable(GlobalConfig.getApplication().getResources().getDrawable(R.drawable.default_avatar_laopo));
                break;
            case "奶奶":
            case "外婆":
                avatarImage.setImageDrawable(GlobalConfig.getApplication().getResources().getDrawable(R.drawable.default_avatar_nainai));
                break;
            case "爷爷":
            case "外公":
                avatarImage.setImageDrawable(GlobalConfig.getApplication().getResources().getDrawable(R.drawable.default_avatar_yeye));
                break;
            // Any name not listed, such as a sibling term, gets the same image as "老公".
            default:
                avatarImage.setImageDrawable(GlobalConfig.getApplication().getResources().getDrawable(R.drawable.default_avatar_laogong));
        }
    }
}
