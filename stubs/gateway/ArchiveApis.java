/* Part of the gateway replacement (see Gateway): the archive part's APIs (health records, diabetes archive, habits, diagnoses, doctor advice, knowledge), state in gateway/archive.json. */
package gateway;

final class ArchiveApis {

    static void register() {
    }
}
