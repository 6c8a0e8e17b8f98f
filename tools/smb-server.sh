#!/usr/bin/env bash
# Starts Debian's samba on 127.0.0.1 (ports 4450 and 445, the port SMB clients use when none is given)
# with the share "media": a fresh copy of the test files under /tmp/guardianstreams-smb/share (Movies/clip.mp4,
# Series/stream.ts, notes.txt), for the user demo with the password demo123. Does nothing when it
# already runs. Needs root (the share's user is a system account, as samba wants).
set -e
cd "$(dirname "$0")/.."
bash tools/setup.sh
d=${TMPDIR:-/tmp}/guardianstreams-smb
if [ -f "$d/run/smbd.pid" ] && kill -0 "$(cat "$d/run/smbd.pid")" 2>/dev/null; then exit 0; fi
rm -rf "$d/share" && mkdir -p "$d"/{run,lock,state,cache,private,share/Movies,share/Series}
cp stubs/data/media/clip.mp4 "$d/share/Movies/" && cp stubs/data/media/stream.ts "$d/share/Series/"
echo "Files of the media share" > "$d/share/notes.txt"
id demo >/dev/null 2>&1 || useradd -M -s /usr/sbin/nologin demo
chown -R demo "$d/share"
cat > "$d/smb.conf" <<EOF
[global]
  interfaces = lo
  bind interfaces only = yes
  smb ports = 4450 445
  disable netbios = yes
  server role = standalone server
  map to guest = never
  passdb backend = tdbsam:$d/private/passdb.tdb
  private dir = $d/private
  lock directory = $d/lock
  state directory = $d/state
  cache directory = $d/cache
  pid directory = $d/run
  ncalrpc dir = $d/run/ncalrpc
  log file = $d/log.%m
  load printers = no
  printing = bsd
  printcap name = /dev/null
[media]
  path = $d/share
  read only = no
  valid users = demo
EOF
printf 'demo123\ndemo123\n' | smbpasswd -c "$d/smb.conf" -s -a demo >/dev/null
smbd -D -s "$d/smb.conf"
for i in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/4450) 2>/dev/null && exit 0; sleep 0.2; done
echo "smbd did not start; see $d/log.smbd" >&2; exit 1
