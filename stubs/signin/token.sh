#!/usr/bin/env bash
# Stand-in for the sign-in service, which is not rebuilt here: prints an RS256 bearer token for a
# subject, valid for SECONDS (default 3600), signed with private.pem, the private half of the key
# that application.properties sets as quarkus.oidc.public-key.
set -euo pipefail
subject=${1:?usage: token.sh SUBJECT [SECONDS]}
now=$(date +%s)
b64url() { openssl base64 -A | tr '+/' '-_' | tr -d '='; }
header=$(printf '{"alg":"RS256","typ":"JWT"}' | b64url)
claims=$(printf '{"sub":"%s","iat":%d,"exp":%d}' "$subject" "$now" $((now + ${2:-3600})) | b64url)
signature=$(printf '%s.%s' "$header" "$claims" | openssl dgst -sha256 -sign "$(dirname "$0")/private.pem" | b64url)
echo "$header.$claims.$signature"
