#!/usr/bin/env bash
# Takes the given paths (files or folders under src/main/java) off build/not-compiled.txt, under a
# lock, once build/try.sh compiles them.
set -eu
cd "$(dirname "$0")/.."
exec 9>build/.not-compiled.lock
flock 9
python3 - "$@" <<'PY'
import sys
prefixes = [p.rstrip('/') for p in sys.argv[1:]]
lines = [l for l in open('build/not-compiled.txt').read().split('\n') if l.strip()]
kept = [l for l in lines if not any(l == p or l.startswith(p + '/') for p in prefixes)]
open('build/not-compiled.txt', 'w').write('\n'.join(kept) + '\n')
print(f'{len(lines) - len(kept)} files taken off; {len(kept)} left')
PY
