# Starts a throw-away PostgreSQL cluster on port ${PGPORT:-55432} with the database, user and password
# "service", installing Debian's package first where it is missing; sourced by .ci/run, or run by
# hand before the tests. The service and the tests find it through QUARKUS_DATASOURCE_JDBC_URL.
command -v initdb >/dev/null || ls /usr/lib/postgresql/*/bin/initdb >/dev/null 2>&1 \
    || { apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql; }
PGBIN=$(dirname "$(ls /usr/lib/postgresql/*/bin/initdb | tail -1)")
PGPORT=${PGPORT:-55432}
PGDATA=$(mktemp -d /tmp/pgdata.XXXXXX)
chown postgres "$PGDATA"
su postgres -c "$PGBIN/initdb -D $PGDATA -U postgres --auth=trust -E UTF8" >/dev/null
su postgres -c "$PGBIN/pg_ctl -D $PGDATA -o '-p $PGPORT -k /tmp' -l $PGDATA/log -w start" >/dev/null
psql -q -h localhost -p "$PGPORT" -U postgres -c "create user service password 'service'" \
    -c "create database service owner service"
export QUARKUS_DATASOURCE_JDBC_URL=jdbc:postgresql://localhost:$PGPORT/service
