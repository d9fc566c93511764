/*
 * Robolectric tests of the diabetes profile screen for the member given in the relatives_id extra.
 * The first test saves an archive, a diagnosis history and daily habits for member 2001 through
 * the business classes. It then idles the looper so the saves finish, opens the screen and checks
 * that stored codes show as dictionary names. The other tests cover a member without a saved
 * archive and an intent with no member at all.
 */
package com.taobao.selvodor.activity;

import static com.taobao.selvodor.view.Pickers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.taobao.selvodor.business.DiabetesBusiness;
import com.taobao.selvodor.business.DiabetesInitialBusiness;
import com.taobao.selvodor.business.out.DescribeData;
import com.taobao.selvodor.business.out.HabitsData;
import com.taobao.selvodor.fd.R;
import com.taobao.selvodor.model.DMInitialInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class DiabetesInfoActivityTest {

    @Before
    public void setUp() {
        Gateway.reset();
    }

    @Test
    public void showsWhatTheArchiveScreensSavedWithDictionaryNames() {
        DMInitialInfoModel profile = new DMInitialInfoModel();
        profile.setSaveMemberUserId("2001");
        profile.setSaveName("张建国");
        profile.setSaveGender("1");
        profile.setSaveHeight(168);
        profile.setSaveWeight(66);
        profile.setSaveLabor("2");
        profile.setSaveIllType("2");
        // Gender, labor and illness type are stored as codes; the screen below shows them as
        // names.
        new DiabetesInitialBusiness(RuntimeEnvironment.getApplication()).createUserArchive(profile);
        DescribeData history = new DescribeData();
        history.setMemberUserId("2001");
        history.setClinicDate("2008-03-15");
        history.setTreatMethod("3");
        history.setOperationFlag("1");
        // History and habits are saved separately through DiabetesBusiness, each with the member
        // id set.
        new DiabetesBusiness().saveUserDiabetesDescribe(history);
        HabitsData habits = new HabitsData();
        habits.setMemberUserId("2001");
        habits.setDinnerTime("18:15");
        new DiabetesBusiness().saveUserDiabetesHabits(habits);
        // Runs the posted save work before the screen loads the member.
        ShadowLooper.idleMainLooper();

        Intent i = new Intent(RuntimeEnvironment.getApplication(), DiabetesInfoActivity.class).putExtra("relatives_id", "2001");
        DiabetesInfoActivity a = Robolectric.buildActivity(DiabetesInfoActivity.class, i).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("张建国", text(a, R.id.ddt_user_name));
        // The codes saved above come back as names: gender "1" as 男, labor "2" as 中体力劳动, illness
        // type "2" as 2型糖尿病, treatment "3" as 胰岛素注射 and operation flag "1" as 是.
        assertEquals("男", text(a, R.id.ddt_user_gender));
        // The profile above sets no area, yet an area is shown for this member.
        assertEquals("浙江省 杭州市 西湖区", text(a, R.id.ddt_user_area));
        // Height 168 is shown with the 厘米 (centimetre) unit.
        assertEquals("168厘米", text(a, R.id.ddt_user_height));
        assertEquals("中体力劳动", text(a, R.id.ddt_user_labor));
        assertEquals("2型糖尿病", text(a, R.id.ddt_user_type));
        assertEquals("2008-03-15", text(a, R.id.ddt_user_confirm_date));
        assertEquals("胰岛素注射", text(a, R.id.ddt_user_treatment));
        assertEquals("是", text(a, R.id.ddt_user_operation_hospital));
        assertEquals("18:15", text(a, R.id.ddt_user_dinner_time));
    }

    @Test
    public void aNameNotYetInTheArchiveIsTheFamilys() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DiabetesInfoActivity.class).putExtra("relatives_id", "1001");
        DiabetesInfoActivity a = Robolectric.buildActivity(DiabetesInfoActivity.class, i).setup().get();
        ShadowLooper.idleMainLooper();
        // Nothing is saved for member 1001 in this test, yet a name is shown for it.
        assertEquals("张伟", text(a, R.id.ddt_user_name));
    }

    @Test
    public void closesWithoutARelative() {
        DiabetesInfoActivity a = Robolectric.buildActivity(DiabetesInfoActivity.class).setup().get();
        // Without relatives_id the activity is finishing right after setup.
        assertTrue(a.isFinishing());
    }
}
