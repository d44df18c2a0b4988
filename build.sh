set -e
# Packs the resources under R.java's ids, adds androidx.test:monitor's classes, runs the tests.
mvn -q test-compile
awk '/static final class/ { type = $5 } /static int/ { printf "com.pritavo.books13463:%s/%s = 0x%x\n", type, $4, $6 }' src/main/java/com/pritavo/books13463/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/res.apk -I $(find ~/.m2 -name 'android-all-14-*.jar') --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt target/res.zip
cd target && jar xf $(find ~/.m2 -name 'monitor-*.aar') classes.jar && cd test-classes && jar xf ../classes.jar
cd ../.. && mvn test
