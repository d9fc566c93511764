/* Part of the gateway replacement (see Gateway): the baby part's APIs (children, vaccines, child checks, growth knowledge), state in gateway/baby.json. */
package gateway;

final class BabyApis {

    static void register() {
    }
}
