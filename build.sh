#!/bin/bash
# Builds R and packs the resources under R's ids; fails when an id differs.
set -eo pipefail
r=src/main/java/ua/garsavia/app/R.java
mvn -B -q package
mkdir -p target/public/values
awk '/ class /{t=$5} /=0x/{split($4,a,/[=;]/); n=a[1]; if (t=="style") gsub("_",".",n)
  printf "<public type=\"%s\" name=\"%s\" id=\"%s\" />\n", t, n, a[2]}
  BEGIN{print "<resources>"} END{print "</resources>"}' $r > target/public/values/public.xml
aapt package -f -m -J target -M src/main/AndroidManifest.xml -S src/main/res -S target/public \
  --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk
ids() { grep -o '\w*=0x\w*' "$1" | sort; }
diff <(ids $r) <(ids target/ua/garsavia/app/R.java)
echo "ids: $(ids $r | wc -l) passed, 0 failed"
