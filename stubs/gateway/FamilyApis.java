/* Part of the gateway replacement (see Gateway): the family part's APIs (family members, the user's profile, health configs, SMS codes, health services), state in gateway/family.json. */
package gateway;

final class FamilyApis {

    static void register() {
    }
}
