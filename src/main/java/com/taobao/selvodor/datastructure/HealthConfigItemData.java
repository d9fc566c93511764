/*
 * Shows one service choice through two interfaces at once. code and name back both getCode/getName
 * and getItemId/getItemName, and status backs both getStatus and the checked flag, so a change
 * through one interface is seen through the other.
 */
package com.taobao.selvodor.datastructure;

import com.taobao.selvodor.contract.FamilyHealthManageContract;
import com.taobao.selvodor.model.ConfigDialogItem;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** One health service a member can be given; status "1" while the member has it. */
public class HealthConfigItemData implements FamilyHealthManageContract.ConfigItem, ConfigDialogItem, IMTOPDataObject {
    private String code;
    private String name;
    private String status;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public String getItemId() {
        return code;
    }

    @Override
    public String getItemName() {
        return name;
    }

    /**
     * Only an exact "1" counts as checked; null, "0" or any other value reads as unchecked.
     */
    @Override
    public boolean isItemChecked() {
        return "1".equals(status);
    }

    @Override
    public void setItemChecked(boolean checked) {
        // Writes only "1" or "0". For example, status null gives isItemChecked false, and after
        // setItemChecked(true) getStatus returns "1".
        status = checked ? "1" : "0";
    }
}
