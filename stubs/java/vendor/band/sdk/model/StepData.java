// Stand-in for the YC band SDK (vendor AAR, not served; the app names this package
// vendor.band.sdk): today's step totals from the band, all and split into running and walking
// (distance in km, calories in kcal, durations in minutes).
package vendor.band.sdk.model;

public class StepData {
    private final int steps;
    private final float distance;
    private final float calories;
    private final int runSteps;
    private final float runDistance;
    private final float runCalories;
    private final int runDurationTime;
    private final int walkDurationTime;

    public StepData(int steps, float distance, float calories, int runSteps, float runDistance,
                    float runCalories, int runDurationTime, int walkDurationTime) {
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        this.runSteps = runSteps;
        this.runDistance = runDistance;
        this.runCalories = runCalories;
        this.runDurationTime = runDurationTime;
        this.walkDurationTime = walkDurationTime;
    }

    public int getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }

    public float getCalories() {
        return calories;
    }

    public int getRunSteps() {
        return runSteps;
    }

    public float getRunDistance() {
        return runDistance;
    }

    public float getRunCalories() {
        return runCalories;
    }

    public int getRunDurationTime() {
        return runDurationTime;
    }

    /** Walking is what is left of the totals after running. */
    public int getWalkSteps() {
        return steps - runSteps;
    }

    public float getWalkDistance() {
        return distance - runDistance;
    }

    public float getWalkCalories() {
        return calories - runCalories;
    }

    public int getWalkDurationTime() {
        return walkDurationTime;
    }
}
