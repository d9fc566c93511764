package com.telnovan.diebetes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.bluetooth.BluetoothAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import meter.GlucoseMeter;

@RunWith(RobolectricTestRunner.class)
public class DiebetesPlusServiceTest {
    private GlucoseMeter meter;

    @Before
    public void setUp() {
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        meter = GlucoseMeter.switchOn();
    }

    @After
    public void tearDown() {
        meter.switchOff();
    }

    @Test
    public void readsTheMetersRecords() throws Exception {
        DiebetesPlusService service = new DiebetesPlusService();
        service.init(RuntimeEnvironment.getApplication());
        DiebetesPlus plus = service.scan();
        plus.onProgress(new ExampleListener());
        List<DiebetesPlusData> data = plus.readData();
        assertEquals(3, data.size());
        assertEquals(113, data.get(2).getValue());
        assertEquals("0a1b372150000000", plus.getSn());
        plus.close();
        service.close();
    }

    @Test
    public void refusesAnUnsupportedMeterModel() throws Exception {
        meter.model = "DEV_OTHER";
        DiebetesPlusService service = new DiebetesPlusService();
        service.init(RuntimeEnvironment.getApplication());
        DiebetesPlus plus = service.scan();
        plus.onProgress(new ExampleListener());
        try {
            plus.readData();
            fail();
        } catch (DiebetesPlusException e) {
            assertEquals(DiebetesServiceExceptionCode.NOT_SUPPORTED_GLUMETER, e.getCode());
        }
    }
}
