/*
 * A public list of the user's families, read straight from the field.
 */
package com.taobao.selvodor.business.out;

import java.util.List;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class MyFamilyListOutData implements IMTOPDataObject {
    public List<FamilyInfoOutData> result;
}
