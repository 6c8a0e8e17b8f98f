#!/usr/bin/env bash
# Installs what the build needs from Debian when it is missing: aapt and the framework resources it links against,
# and samba, the SMB server of the NAS tests (tools/smb-server.sh).
set -e
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
if ! command -v smbd >/dev/null; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq samba >/dev/null
fi
