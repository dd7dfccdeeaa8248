#!/usr/bin/env bash
# Before Maven's own build: fetch the AARs and unpack them (their classes.jar files are system
# dependencies, so they must exist before Maven resolves the project), then make R and resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q dependency:copy@aars
python3 scripts/resources.py
