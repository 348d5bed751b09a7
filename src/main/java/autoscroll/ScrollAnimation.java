package autoscroll;

// Scroll speed over time, 0..1: ramps up from startTime, and after stopTime ramps down from stopValue.
public final class ScrollAnimation {

    public long startTime;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float deltaScale = 1.0f;

    public float getValueAt(long now) {
        if (now < this.startTime) {
            return 0.0f;
        }
        if (this.stopTime < 0L || now < this.stopTime) {
            return Math.min(1.0f, (now - this.startTime) / (float) this.rampUpDuration);
        }
        return this.stopValue * Math.max(0.0f, 1.0f - (now - this.stopTime) / (float) this.rampDownDuration);
    }
}
