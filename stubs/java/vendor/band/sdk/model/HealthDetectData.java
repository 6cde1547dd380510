// Stand-in for the YC band SDK (vendor AAR, not served; the app names this package
// vendor.band.sdk): one health-detection result (data type 1 heart rate, 2 blood pressure, 3 oxygen,
// 4 temperature) with its statuses. The stand-in band has no health-detection function, so the
// stand-in never reports one.
package vendor.band.sdk.model;

public class HealthDetectData {
    private int heartRateStatus;
    private int bpStatus;
    private int oxygenStatus;
    private int bodyTemperatureStatus;
    private int dataType;
    private String calendar;
    private int time;
    private int heartRateValue;
    private int bpHighValue;
    private int bpLowValue;
    private int oxygenValue;
    private float bodySurfaceTemperature;
    private float bodyTemperature;

    public int getHeartRateStatus() {
        return heartRateStatus;
    }

    public int getBpStatus() {
        return bpStatus;
    }

    public int getOxygenStatus() {
        return oxygenStatus;
    }

    public int getBodyTemperatureStatus() {
        return bodyTemperatureStatus;
    }

    public int getDataType() {
        return dataType;
    }

    public String getCalendar() {
        return calendar;
    }

    public int getTime() {
        return time;
    }

    public int getHeartRateValue() {
        return heartRateValue;
    }

    public int getBpHighValue() {
        return bpHighValue;
    }

    public int getBpLowValue() {
        return bpLowValue;
    }

    public int getOxygenValue() {
        return oxygenValue;
    }

    public float getBodySurfaceTemperature() {
        return bodySurfaceTemperature;
    }

    public float getBodyTemperature() {
        return bodyTemperature;
    }
}
