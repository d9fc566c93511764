/*
 * Stand-in for the glucose meter: a "Glucometer Mate" Bluetooth LE dongle with a meter behind it
 * (the device itself is not rebuilt). It runs under Robolectric, below the SDK at android.bluetooth:
 * through Robolectric's Bluetooth shadows (reached by reflection, so that this file builds without
 * them) it advertises to the LE scans the SDK starts, serves the GATT services the SDK reads
 * (model number, serial, data, command) and answers each command the SDK writes with the status
 * bytes and text lines of the dongle's protocol, from its own thread, as a radio would.
 * Its stored readings and identity come from the data file meter/glucometer.json; a reading's
 * date is given as days before the day the meter is switched on. Values are in mg/dL; record lines
 * follow com.telnovan.diebetes.DiebetesPlusData.
 */
package meter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnovan.diebetes.DiebetesPlusData;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class GlucoseMeter {
    static final UUID SERVICE = UUID.fromString("6ed025d2-622e-4b18-a14c-12999af2e0a0");
    static final UUID SN = UUID.fromString("186bb418-5351-48b5-bf6d-2167639bc867");
    static final UUID DATA = UUID.fromString("82d669f4-3b55-4b00-9241-7cb2c33b13b6");
    static final UUID WRITE = UUID.fromString("b22e4c83-3fe0-4ba4-be15-cafeb00fda79");
    static final UUID INFO_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    static final UUID MODEL_NUMBER = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");

    private static GlucoseMeter current;

    /** Device name, address, model number (GATT 0x2A24), serial and the meter's model line. */
    public String name, address, modelNumber, snBytes, serial, model;
    /** Whether a meter is plugged into the dongle. */
    public boolean meterConnected;
    /** The readings stored in the meter, as record lines. */
    public final List<String> records = new ArrayList<String>();

    private final ExecutorService radio = Executors.newSingleThreadExecutor();
    private final Set<Object> servedScans = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private volatile boolean on;
    private BluetoothDevice device;

    /** Switches on the meter of meter/glucometer.json near the phone's Bluetooth adapter. */
    public static synchronized GlucoseMeter switchOn() {
        if (current != null) {
            current.switchOff();
        }
        JsonObject d = JsonParser.parseReader(new InputStreamReader(GlucoseMeter.class.getClassLoader()
                .getResourceAsStream("meter/glucometer.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        GlucoseMeter m = new GlucoseMeter();
        m.name = d.get("name").getAsString();
        m.address = d.get("address").getAsString();
        m.modelNumber = d.get("modelNumber").getAsString();
        m.snBytes = d.get("snBytes").getAsString();
        m.serial = d.get("serial").getAsString();
        m.model = d.get("model").getAsString();
        m.meterConnected = d.get("meterConnected").getAsBoolean();
        JsonArray readings = d.getAsJsonArray("readings");
        for (JsonElement e : readings) {
            JsonObject r = e.getAsJsonObject();
            String[] hms = r.get("time").getAsString().split(":");
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -r.get("daysAgo").getAsInt());
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms[0]));
            c.set(Calendar.MINUTE, Integer.parseInt(hms[1]));
            c.set(Calendar.SECOND, Integer.parseInt(hms[2]));
            m.records.add(DiebetesPlusData.toLine(c.getTime(), r.get("value").getAsInt()));
        }
        m.start();
        current = m;
        return m;
    }

    public void switchOff() {
        on = false;
        radio.shutdownNow();
    }

    private void start() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        device = adapter.getRemoteDevice(address);
        Object shadowDevice = shadow(device);
        call(shadowDevice, "setName", name);
        Class<?> interceptor = type("org.robolectric.shadows.ShadowBluetoothDevice$BluetoothGattConnectionInterceptor");
        call(shadowDevice, "setGattConnectionInterceptor", Proxy.newProxyInstance(interceptor.getClassLoader(),
                new Class<?>[]{interceptor}, (proxy, method, args) -> {
                    if ("onNewGattConnection".equals(method.getName())) {
                        connected((BluetoothGatt) args[0]);
                    }
                    return null;
                }));
        on = true;
        Thread advertiser = new Thread(() -> {
            while (on) {
                advertise(adapter);
                pause(50);
            }
        }, "GlucoseMeter advertiser");
        advertiser.setDaemon(true);
        advertiser.start();
    }

    /** Answers each LE scan the phone has started since the last look, once. */
    @SuppressWarnings("unchecked")
    private void advertise(BluetoothAdapter adapter) {
        try {
            if (!adapter.isEnabled()) {
                return;
            }
            if (adapter.getBluetoothLeScanner() != null) {
                for (Object params : new ArrayList<Object>((Collection<Object>) call(shadow(adapter.getBluetoothLeScanner()), "getActiveScans"))) {
                    if (servedScans.add(params)) {
                        ScanCallback cb = (ScanCallback) call(params, "scanCallback");
                        cb.onScanResult(ScanSettingsAll.CALLBACK_TYPE, new ScanResult(device, null, -52, SystemClock.elapsedRealtimeNanos()));
                    }
                }
            }
            for (Object cb : new ArrayList<Object>((Collection<Object>) call(shadow(adapter), "getLeScanCallbacks"))) {
                if (servedScans.add(cb)) {
                    ((BluetoothAdapter.LeScanCallback) cb).onLeScan(device, -52, new byte[0]);
                }
            }
        } catch (RuntimeException e) {
            // the phone stopped the scan meanwhile
        }
    }

    private static final class ScanSettingsAll {
        static final int CALLBACK_TYPE = android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES;
    }

    /** A new GATT connection from the phone: offer the services and answer through a radio link. */
    private void connected(BluetoothGatt gatt) {
        Object shadowGatt = shadow(gatt);
        BluetoothGattService info = new BluetoothGattService(INFO_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic modelChar = new BluetoothGattCharacteristic(MODEL_NUMBER,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        modelChar.setValue(modelNumber.getBytes(StandardCharsets.US_ASCII));
        info.addCharacteristic(modelChar);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic sn = new BluetoothGattCharacteristic(SN,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        sn.setValue(hex(snBytes));
        BluetoothGattCharacteristic data = new BluetoothGattCharacteristic(DATA,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(sn);
        service.addCharacteristic(data);
        service.addCharacteristic(write);
        call(shadowGatt, "addDiscoverableService", info);
        call(shadowGatt, "addDiscoverableService", service);
        Link link = new Link(gatt, (BluetoothGattCallback) call(shadowGatt, "getGattCallback"), data);
        call(shadowGatt, "setGattCallback", link);
        radio.execute(() -> {
            call(shadowGatt, "notifyConnection", address);
            link.phone.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        });
    }

    /**
     * One connection: the phone's callback hears the dongle only through the radio thread. The
     * dongle's protocol: 05 asks for its state (0x20 idle), 07 wakes the meter (0x21 polling), 05
     * then gives 0x22 (talking to the meter) or 0x24 (no meter), 05 again 0x23 (records ready),
     * 02 sends the meter's model line "DEV_x", and each ACK 06 the next line: "sn.serial",
     * "rn.count", the record lines, then 0x04 (done).
     */
    private final class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback phone;
        final BluetoothGattCharacteristic data;
        final LinkedList<String> lines = new LinkedList<String>();
        int state;

        Link(BluetoothGatt gatt, BluetoothGattCallback phone, BluetoothGattCharacteristic data) {
            this.gatt = gatt;
            this.phone = phone;
            this.data = data;
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            radio.execute(() -> phone.onServicesDiscovered(gatt, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            radio.execute(() -> {
                pause(100);
                phone.onCharacteristicRead(gatt, c, status);
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            onCharacteristicRead(g, c, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] v = c.getValue();
            if (v == null || v.length != 1) {
                return;
            }
            byte command = v[0];
            radio.execute(() -> answer(command));
        }

        private void answer(byte command) {
            if (command == 0x05) {
                if (state == 0) {
                    state = 1;
                    notifyPhone(new byte[]{0x20});
                } else if (state == 2) {
                    state = meterConnected ? 3 : 0;
                    notifyPhone(new byte[]{(byte) (meterConnected ? 0x22 : 0x24)});
                } else if (state == 3) {
                    state = 4;
                    notifyPhone(new byte[]{0x23});
                }
            } else if (command == 0x07 && state == 1) {
                state = 2;
                notifyPhone(new byte[]{0x21});
            } else if (command == 0x02 && state == 4) {
                state = 5;
                lines.clear();
                lines.add("sn." + serial);
                lines.add("rn." + records.size());
                lines.addAll(records);
                notifyPhone((model + "\r\n").getBytes(StandardCharsets.US_ASCII));
            } else if (command == 0x06 && state == 5) {
                if (lines.isEmpty()) {
                    state = 0;
                    notifyPhone(new byte[]{0x04});
                } else {
                    notifyPhone(lines.poll().getBytes(StandardCharsets.US_ASCII));
                }
            }
        }

        private void notifyPhone(byte[] value) {
            data.setValue(value);
            phone.onCharacteristicChanged(gatt, data);
        }
    }

    /** Real time passes on the radio, whatever the test's clock does. */
    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static Class<?> type(String name) {
        try {
            return Class.forName(name, true, GlucoseMeter.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the stand-in meter runs under Robolectric only", e);
        }
    }

    private static Object shadow(Object o) {
        return call(type("org.robolectric.shadow.api.Shadow"), "extract", o);
    }

    /** Calls the named method (static when target is a Class) with these arguments. */
    private static Object call(Object target, String name, Object... args) {
        Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
        for (; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(target instanceof Class ? null : target, args);
                    } catch (Exception e) {
                        throw new IllegalStateException(name, e);
                    }
                }
            }
        }
        throw new IllegalStateException("no method " + name);
    }
}
