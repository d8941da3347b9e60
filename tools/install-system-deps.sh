#!/bin/sh
# What the build needs beside JDK 17 and Maven: Debian's aapt2 and framework-res.apk (API 29), unzip, python3.
set -e
if command -v aapt2 >/dev/null 2>&1 && [ -f /usr/share/android-framework-res/framework-res.apk ] && command -v unzip >/dev/null 2>&1 && command -v python3 >/dev/null 2>&1; then exit 0; fi
apt-get update -qq
DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip python3 >/dev/null
