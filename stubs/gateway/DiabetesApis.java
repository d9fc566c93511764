/* Part of the gateway replacement (see Gateway): the diabetes part's APIs (blood-sugar readings, statistics, advice, doctors, devices), state in gateway/diabetes.json. */
package gateway;

final class DiabetesApis {

    static void register() {
    }
}
